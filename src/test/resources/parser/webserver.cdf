// a software component; the Description carries message-catalogue info
Start Component
    Manufacturer = "Acme"
    Name = "Web Server"
    Version = "1.2"
    Description = (acme.cat, "Serves the shop pages", 12)
End Component
